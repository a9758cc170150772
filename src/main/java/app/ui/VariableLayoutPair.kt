/*
 * Holds two fixed resource ids, read only through the layoutId() and variableId() methods.
 */
package app.ui

/** A layout to inflate and the binding variable that receives each item. */
class VariableLayoutPair(private val layoutId: Int, private val variableId: Int) {
    fun layoutId() = layoutId

    fun variableId() = variableId
}
