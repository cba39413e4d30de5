// Stand-in for Compose runtime's Recomposer.State under its renamed name t1.b1_2.
package t1;

public enum b1_2 {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
