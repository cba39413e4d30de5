// Stand-in for an unidentified owner type under the renamed name yq.u0: app.subtitle.CueTimeline's kind 8 constructor
// takes one and reads nothing of it.
package yq;

public class u0 {
}
