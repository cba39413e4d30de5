// Stand-in for Compose UI's node setters (SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash,
// SetModifier) under the renamed name node.NodeSetters: each stores its value on the node under its own name.
package node

object NodeSetters {
    @JvmField val setMeasurePolicy: (MutableMap<Any?, Any?>, Any?) -> Unit = { n, v -> n["measurePolicy"] = v }
    @JvmField val setLocalMap: (MutableMap<Any?, Any?>, Any?) -> Unit = { n, v -> n["localMap"] = v }
    @JvmField val setKeyHash: (MutableMap<Any?, Any?>, Any?) -> Unit = { n, v -> n["keyHash"] = v }
    @JvmField val setModifier: (MutableMap<Any?, Any?>, Any?) -> Unit = { n, v -> n["modifier"] = v }
}
