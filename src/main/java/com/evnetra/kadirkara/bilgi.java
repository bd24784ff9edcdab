/*
 * Holds fixed strings, each returned by its own getter: the BelediyeID value both screens send to
 * the server, the CihazTur key sent as the SOAP "Tur" parameter, and three social-media base URLs.
 */
package com.evnetra.kadirkara;

public class bilgi {
	
	private String belediye = "319";
	private String cihaz = "YOUR_DEVICE_TYPE_KEY";
	private String strfacebook = "https://m.facebook.com/";
	private String stryoutube="http://m.youtube.com/";
	private String strtwitter="http://mobile.twitter.com/";
	public String BelediyeID()
	{
		return belediye;
	}
	
	public String CihazTur()
	{
		return cihaz;
	}
	public String FacebookUrl()
	{
		return strfacebook;
	}
	public String YoutubeUrl()
	{
		return stryoutube;
	}
	public String TwitterUrl()
	{
		return strtwitter;
	}
}
