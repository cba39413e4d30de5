// Stand-in for epublib's EpubProcessorSupport.createXmlSerializer under the renamed name app.opf.XmlSerializerFactory:
// the platform's XML serializer writing UTF-8 to the stream.
package app.opf;

import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.OutputStream;

public final class XmlSerializerFactory {
    private XmlSerializerFactory() {
    }

    public static XmlSerializer create(OutputStream out) throws IOException {
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(out, "UTF-8");
        return serializer;
    }
}
