package app.repository.entity

/** A patient kept in the local cache. */
typealias CachePatient = app.domain.entity.PatientEntity

/** A saved review-reminder alarm. */
typealias PromotionAlarmEntity = app.domain.entity.PromotionAlarmEntity
