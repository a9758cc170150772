package livedata

/** An observable list, [data.AcceptDateState]. */
typealias AcceptDateState<T> = data.AcceptDateState<T>
