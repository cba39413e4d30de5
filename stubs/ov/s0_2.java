// Stand-in for ANTLR's RuleStopState under its renamed name ov.s0_2.
package ov;

public class s0_2 extends i_2 {
}
