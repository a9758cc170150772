/*
 * Both names point to existing classes; nothing is wrapped or added.
 */
package mapper

/** The home screen's names for the cache-to-API converters. */
typealias PatientMapper = app.data.mapper.PatientMapper
typealias ListConverter = app.converter.ListConverter
