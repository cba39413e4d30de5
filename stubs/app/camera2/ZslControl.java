// Stand-in for CameraX's ZSL control under its renamed name: the queue of images kept for zero-shutter-lag capture.
package app.camera2;

import java.util.ArrayDeque;

public class ZslControl {
    public final ImageQueue imageQueue = new ImageQueue(3);

    /** A ring buffer: the oldest image drops out when it is full. */
    public static final class ImageQueue {
        private final int capacity;
        public final ArrayDeque<Object> images = new ArrayDeque<>();

        public ImageQueue(int capacity) {
            this.capacity = capacity;
        }

        public void enqueue(Object image) {
            if (images.size() == capacity) images.removeFirst();
            images.addLast(image);
        }
    }
}
