// Stand-in for an unidentified Compose text type under the renamed name s3.Holder (ApplicationStep 21 only casts to it).
package s3;

public interface Holder {
}
