package permission

/** The video consultation's permissions, under the package the reservation screens import. */
typealias PermissionRequirements = permissions.PermissionRequirements
