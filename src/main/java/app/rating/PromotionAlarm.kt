package app.rating

/** A scheduled promotion alarm. */
typealias PromotionAlarm = app.domain.entity.PromotionAlarmEntity
