/*
 * Each property is a getter with no storage behind it, returning recyclerFirst, recyclerSecond or
 * recyclerThird of the binding it is read on.
 */
package app.announcement

import app.databinding.ListScreenBinding

// The names AnnouncementListFragment uses for its binding's lists, one per announcement tab.

val ListScreenBinding.clinicAnnouncementList get() = recyclerFirst

val ListScreenBinding.pharmacyAnnouncementList get() = recyclerSecond

val ListScreenBinding.yakubatoAnnouncementList get() = recyclerThird
