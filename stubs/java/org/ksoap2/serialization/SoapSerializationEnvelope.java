// Stand-in for ksoap2-android's SoapSerializationEnvelope (org.ksoap2.serialization): writes the call as SOAP XML and reads the reply's result value.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET services expect the parameters in the method's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void write(XmlSerializer out) throws IOException {
        out.setPrefix("v", ENV);
        out.startTag(ENV, "Envelope");
        out.startTag(ENV, "Header");
        if (headerOut != null) {
            for (Element header : headerOut) {
                header.write(out);
            }
        }
        out.endTag(ENV, "Header");
        out.startTag(ENV, "Body");
        SoapObject call = (SoapObject) bodyOut;
        out.startTag(call.namespace, call.name);
        for (PropertyInfo property : call.properties) {
            String namespace = dotNet ? call.namespace : "";
            out.startTag(namespace, property.name);
            out.text(property.value == null ? "" : property.value.toString());
            out.endTag(namespace, property.name);
        }
        out.endTag(call.namespace, call.name);
        out.endTag(ENV, "Body");
        out.endTag(ENV, "Envelope");
    }

    /** Reads the reply: the text of the first element inside the method's response, or the fault's text. */
    public void parse(XmlPullParser in) throws IOException, XmlPullParserException {
        int depth = -1;
        while (in.next() != XmlPullParser.END_DOCUMENT) {
            if (in.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if ("Body".equals(in.getName())) {
                depth = in.getDepth();
            } else if (depth > 0 && "Fault".equals(in.getName())) {
                throw new IOException("SOAP fault: " + readText(in));
            } else if (depth > 0 && in.getDepth() == depth + 2) {
                bodyIn = new SoapPrimitive(readText(in));
                return;
            }
        }
    }

    private static String readText(XmlPullParser in) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        int depth = in.getDepth();
        while (in.next() != XmlPullParser.END_TAG || in.getDepth() > depth) {
            if (in.getEventType() == XmlPullParser.TEXT) {
                text.append(in.getText());
            }
        }
        return text.toString();
    }

    public Object getResponse() {
        return bodyIn;
    }
}
