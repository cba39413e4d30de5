// Stand-in for the failure Cronet's engine builder raises for an experimental-options patch, as the R8 outline app.lambdas.PatchErrors: fromIterator takes the next patch and returns the error naming it (patches are not supported).
package app.lambdas

object PatchErrors {
    @JvmStatic
    fun fromIterator(patches: Iterator<*>): Throwable =
        UnsupportedOperationException("Experimental options patch not supported: " + patches.next())
}
