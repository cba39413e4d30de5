// Stand-in for CameraX's attached stream spec report: details holds the resolution info (a SizeInfo).
package app.delegate;

public final class ResolutionReport {
    public final Object details;

    public ResolutionReport(Object details) {
        this.details = details;
    }
}
