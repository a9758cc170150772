package model

import app.repository.AuthRepository2

/** Password login (the first login step) is done by the auth repository. */
typealias LoginModel = AuthRepository2
