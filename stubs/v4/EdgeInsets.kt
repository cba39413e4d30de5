// androidx.core's Insets under the renamed name v4.EdgeInsets (the stand-in v4.b_2).
package v4

typealias EdgeInsets = b_2
