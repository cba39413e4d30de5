// Stand-in for CameraX's CameraFactory under its renamed name c1.h0_2: h the ids of the cameras it offers, a the camera for one id (CameraUnavailableException when it cannot be opened).
package c1;

import androidx.camera.core.CameraUnavailableException;

import java.util.ArrayList;

public abstract class h0_2 {
    public final ArrayList<String> h = new ArrayList<>();

    public abstract Object a(String cameraId) throws CameraUnavailableException;
}
