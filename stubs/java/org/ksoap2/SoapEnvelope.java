/*
 * Stand-in for ksoap2's SoapEnvelope (stubs/): ksoap2 is served by no registry here.
 * Only the members that the app uses; written from its callers.
 */
package org.ksoap2;

public class SoapEnvelope {

	/** SOAP 1.1, the version every caller asks for. */
	public static final int VER11 = 110;

	public static final String XSD = "http://www.w3.org/2001/XMLSchema";

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public String encodingStyle;
}
