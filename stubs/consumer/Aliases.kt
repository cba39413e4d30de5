// androidx.core's Consumer under the renamed name consumer.ValueConsumer (the stand-in consumers.ValueConsumer).
package consumer

typealias ValueConsumer = consumers.ValueConsumer
