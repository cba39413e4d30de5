// Stand-in for Compose foundation's UpdatableAnimationState under its renamed name f1.f_2 (the bring-into-view scroll animation; no member is read here).
package f1;

public final class f_2 {
}
