/*
 * Another name for pager.PagerActions; either name refers to the same type.
 */
package tutorialmodel

typealias PagerActions = pager.PagerActions
