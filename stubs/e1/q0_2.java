// Stand-in for Compose foundation's MutatePriority under its renamed name e1.q0_2.
package e1;

public enum q0_2 {
    Default,
    UserInput,
    PreventUserInput
}
