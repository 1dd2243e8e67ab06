// Stand-in for ksoap2-android's SoapEnvelope (org.ksoap2): a SOAP 1.1 envelope's header elements and body object.
package org.ksoap2;

import org.kxml2.kdom.Element;

public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Element[] headerOut;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        this.bodyOut = soapObject;
    }
}
