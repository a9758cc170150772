package announcement

/** 薬局からのお知らせ詳細の ViewModel（バインディングは message パッケージの名前で参照する） */
typealias PharmacyMessageViewModel = message.PharmacyMessageViewModel
