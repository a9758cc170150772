package mypage

/** A review-prompt alarm, as the account-deletion flow reads it back before cancelling it. */
typealias PromotionAlarm = app.domain.entity.PromotionAlarmEntity
