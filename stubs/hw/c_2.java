// Stand-in for BouncyCastle's CryptoServicesConstraints under the renamed name hw.c_2: the default, which allows everything.
package hw;

public final class c_2 {
}
