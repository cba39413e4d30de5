// Stand-in for kotlin.collections.builders.SetBuilder's constructor (createSetBuilder) under its renamed name lp.g_2: returns the library's own SetBuilder, which Kotlin code cannot name, so SetsKt.build accepts it.
package lp

@Suppress("UNCHECKED_CAST")
fun g_2(): MutableSet<Any?> =
    Class.forName("kotlin.collections.builders.SetBuilder").getDeclaredConstructor().newInstance() as MutableSet<Any?>
