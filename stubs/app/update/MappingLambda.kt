// Stand-in for Compose animation's Float converter lambda under the renamed name app.update.MappingLambda: a float
// animation's frame value maps to itself.
package app.update

class MappingLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
