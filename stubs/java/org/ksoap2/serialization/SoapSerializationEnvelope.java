/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (stubs/): writes the request as a SOAP 1.1
 * envelope and reads the answer's Result element back as SoapObjects.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/**
	 * No code in this stub reads this field, unlike ksoap2, where it changes how the request is
	 * written for .NET services.
	 */
	public boolean dotNet;

	private SoapObject bodyOut;
	private Object response;

	/**
	 * The version is ignored here and every envelope is written as SOAP 1.1; ksoap2 keeps the
	 * version and picks its namespaces by it.
	 */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/** The method's Result element, as the last call() read it. */
	public Object getResponse() {
		return response;
	}

	/** The method element in its namespace, one child element per property. */
	public void write(XmlSerializer xml) throws IOException {
		xml.startDocument("utf-8", null);
		xml.setPrefix("soap", ENV);
		xml.startTag(ENV, "Envelope");
		xml.startTag(ENV, "Body");
		xml.setPrefix("", bodyOut.getNamespace());
		xml.startTag(bodyOut.getNamespace(), bodyOut.getName());
		for (int i = 0; i < bodyOut.getPropertyCount(); i++) {
			xml.startTag(bodyOut.getNamespace(), bodyOut.getPropertyName(i));
			xml.text(String.valueOf(bodyOut.getProperty(i)));
			xml.endTag(bodyOut.getNamespace(), bodyOut.getPropertyName(i));
		}
		xml.endTag(bodyOut.getNamespace(), bodyOut.getName());
		xml.endTag(ENV, "Body");
		xml.endTag(ENV, "Envelope");
		xml.endDocument();
	}

	/** Envelope, Body, MethodResponse, MethodResult: keeps the last as the response. */
	public void parse(XmlPullParser xml) throws IOException, XmlPullParserException {
		xml.nextTag();
		xml.require(XmlPullParser.START_TAG, ENV, "Envelope");
		do {
			xml.nextTag();
		} while (!(xml.getEventType() == XmlPullParser.START_TAG && "Body".equals(xml.getName())));
		xml.nextTag();
		if ("Fault".equals(xml.getName())) {
			throw new IOException("SOAP fault: " + read(xml));
		}
		xml.require(XmlPullParser.START_TAG, null, null);
		xml.nextTag();
		xml.require(XmlPullParser.START_TAG, null, null);
		response = read(xml);
	}

	private Object read(XmlPullParser xml) throws IOException, XmlPullParserException {
		SoapObject element = new SoapObject(xml.getNamespace(), xml.getName());
		StringBuilder text = new StringBuilder();
		while (xml.next() != XmlPullParser.END_TAG) {
			if (xml.getEventType() == XmlPullParser.START_TAG) {
				String name = xml.getName();
				element.addProperty(name, read(xml));
			} else if (xml.getEventType() == XmlPullParser.TEXT) {
				text.append(xml.getText());
			} else if (xml.getEventType() == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of answer");
			}
		}
		if (element.getPropertyCount() == 0 && text.toString().trim().length() > 0) {
			return text.toString();
		}
		return element;
	}
}
