/*
 * Stand-in for the campaign's web services (stubs/): their hosts can't be had here. A JDK-only
 * program on ports 80 (HTTP) and 443 (HTTPS) of 127.0.0.1 that answers the app's SOAP 1.1 calls
 * (*.asmx), the two token GETs (itokensa.aspx, itokendes.aspx) and the photos (/foto/NAME). Content
 * comes from veri.txt beside this file; what the app sends is kept in memory, and
 * kayitlar.aspx?baskan=ID&metod=NAME reads back what was stored under NAME (DestekMesajYaz,
 * BaskanOlsamGonder, itokensa), a line each. Messages and forms, which carry names and phone numbers,
 * are taken over HTTPS only; its certificate is sunucu.p12 beside this file (password "kampanya").
 * Start: java stubs/server/KampanyaSunucu.java   (stubs/hosts points the service names here)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class KampanyaSunucu {

	static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Rows by candidate id, then by method: the data file's and what the app sent. */
	static final Map<String, Map<String, List<Map<String, String>>>> satirlar = new LinkedHashMap<>();
	static final Map<String, Integer> destekciler = new LinkedHashMap<>();
	static Path klasor;

	public static void main(String[] args) throws Exception {
		klasor = Path.of(args.length > 0 ? args[0] : "stubs/server");
		for (String satir : Files.readAllLines(klasor.resolve("veri.txt"), StandardCharsets.UTF_8)) {
			if (satir.isBlank() || satir.startsWith("#")) {
				continue;
			}
			String[] parca = satir.split("\\s*\\|\\s*");
			Map<String, String> alanlar = new LinkedHashMap<>();
			for (int i = 2; i < parca.length; i++) {
				int esit = parca[i].indexOf('=');
				alanlar.put(parca[i].substring(0, esit), parca[i].substring(esit + 1));
			}
			ekle(parca[0].trim(), parca[1], alanlar);
		}
		HttpServer sunucu = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		sunucu.createContext("/", KampanyaSunucu::yanitla);
		sunucu.start();
		HttpsServer guvenli = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		guvenli.setHttpsConfigurator(new HttpsConfigurator(tls()));
		guvenli.createContext("/", KampanyaSunucu::yanitla);
		guvenli.start();
		System.out.println("KampanyaSunucu: 127.0.0.1:80 ve 443 hazır");
	}

	/** TLS with the key and certificate of sunucu.p12. */
	static SSLContext tls() throws Exception {
		char[] parola = "kampanya".toCharArray();
		KeyStore anahtarlar = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(klasor.resolve("sunucu.p12"))) {
			anahtarlar.load(in, parola);
		}
		KeyManagerFactory yonetici = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		yonetici.init(anahtarlar, parola);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(yonetici.getKeyManagers(), null, null);
		return tls;
	}

	static synchronized List<Map<String, String>> liste(String aday, String metod) {
		return satirlar.computeIfAbsent(aday, k -> new LinkedHashMap<>()).computeIfAbsent(metod, k -> new ArrayList<>());
	}

	static synchronized int ekle(String aday, String metod, Map<String, String> alanlar) {
		List<Map<String, String>> liste = liste(aday, metod);
		liste.add(alanlar);
		return liste.size();
	}

	static void yanitla(HttpExchange istek) throws IOException {
		try {
			String yol = istek.getRequestURI().getPath();
			Map<String, String> sorgu = sorgu(istek.getRequestURI().getRawQuery());
			if (yol.endsWith(".asmx") && "POST".equals(istek.getRequestMethod())) {
				soap(istek);
			} else if (yol.endsWith("/itokensa.aspx")) {
				int no = ekle(sorgu.getOrDefault("belediyeid", ""), "itokensa", sorgu);
				System.out.println("KampanyaSunucu: token " + no + " kaydedildi: " + sorgu);
				gonder(istek, 200, "text/plain", "1".getBytes(StandardCharsets.UTF_8));
			} else if (yol.endsWith("/itokendes.aspx")) {
				int adet;
				synchronized (KampanyaSunucu.class) {
					adet = destekciler.merge(sorgu.getOrDefault("app", ""), 1, Integer::sum);
				}
				System.out.println("KampanyaSunucu: destekçi " + adet + " kaydedildi: " + sorgu);
				gonder(istek, 200, "text/plain", "1".getBytes(StandardCharsets.UTF_8));
			} else if (yol.endsWith("/kayitlar.aspx")) {
				StringBuilder kayitlar = new StringBuilder();
				synchronized (KampanyaSunucu.class) {
					for (Map<String, String> kayit : liste(sorgu.getOrDefault("baskan", ""), sorgu.getOrDefault("metod", ""))) {
						kayitlar.append(kayit).append('\n');
					}
				}
				gonder(istek, 200, "text/plain; charset=utf-8", kayitlar.toString().getBytes(StandardCharsets.UTF_8));
			} else if (yol.startsWith("/foto/") && Files.isRegularFile(klasor.resolve(yol.substring(6)))
					&& !yol.contains("..")) {
				gonder(istek, 200, "image/png", Files.readAllBytes(klasor.resolve(yol.substring(6))));
			} else {
				gonder(istek, 404, "text/plain", "yok".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			gonder(istek, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			istek.close();
		}
	}

	/** Reads the method and its parameters from the envelope and answers its rows. */
	static void soap(HttpExchange istek) throws Exception {
		DocumentBuilderFactory fabrika = DocumentBuilderFactory.newInstance();
		fabrika.setNamespaceAware(true);
		Element govde = (Element) fabrika.newDocumentBuilder()
				.parse(new ByteArrayInputStream(istek.getRequestBody().readAllBytes()))
				.getElementsByTagNameNS(SOAP, "Body").item(0);
		Element metodElemani = ilkCocuk(govde);
		String metod = metodElemani.getLocalName();
		Map<String, String> parametre = new LinkedHashMap<>();
		for (Element e = ilkCocuk(metodElemani); e != null; e = sonraki(e)) {
			parametre.put(e.getLocalName(), e.getTextContent());
		}
		String aday = parametre.containsKey("baskan") ? parametre.get("baskan") : parametre.getOrDefault("belediye", "");

		List<Map<String, String>> yanit = new ArrayList<>();
		switch (metod) {
		case "BaskanAday":
		case "Bildirim":
		case "Haberler":
		case "Projeler":
		case "Nerede":
		case "Projects":
			yanit.addAll(liste(aday, metod));
			break;
		case "DestekMesajlar":
			for (Map<String, String> mesaj : liste(aday, "DestekMesajYaz")) {
				Map<String, String> satir = new LinkedHashMap<>();
				satir.put("ISIM", mesaj.get("adsoyad"));
				satir.put("ICERIK", mesaj.get("icerik"));
				yanit.add(satir);
			}
			break;
		case "DestekMesajYaz":
		case "BaskanOlsamGonder":
			if (!(istek instanceof HttpsExchange)) {
				gonder(istek, 403, "text/plain", "yalnizca https".getBytes(StandardCharsets.UTF_8));
				return;
			}
			int no = ekle(aday, metod, parametre);
			System.out.println("KampanyaSunucu: " + metod + " " + no + " kaydedildi: " + parametre);
			yanit.add(Map.of("ID", String.valueOf(no)));
			break;
		case "DestekToplam":
			synchronized (KampanyaSunucu.class) {
				yanit.add(Map.of("ADSOYAD", String.valueOf(destekciler.getOrDefault(aday, 0))));
			}
			break;
		default:
			String hata = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>bilinmeyen metod "
					+ kacis(metod) + "</faultstring></soap:Fault>";
			gonder(istek, 500, "text/xml; charset=utf-8", zarf(hata).getBytes(StandardCharsets.UTF_8));
			return;
		}

		String ns = kacis(metodElemani.getNamespaceURI() == null ? "" : metodElemani.getNamespaceURI());
		StringBuilder xml = new StringBuilder();
		xml.append('<').append(metod).append("Response xmlns=\"").append(ns).append("\"><").append(metod)
				.append("Result><container>");
		for (Map<String, String> satir : yanit) {
			xml.append("<row>");
			for (Map.Entry<String, String> alan : satir.entrySet()) {
				xml.append('<').append(alan.getKey()).append('>').append(kacis(alan.getValue())).append("</")
						.append(alan.getKey()).append('>');
			}
			xml.append("</row>");
		}
		xml.append("</container></").append(metod).append("Result></").append(metod).append("Response>");
		gonder(istek, 200, "text/xml; charset=utf-8", zarf(xml.toString()).getBytes(StandardCharsets.UTF_8));
	}

	static String zarf(String govde) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP + "\"><soap:Body>"
				+ govde + "</soap:Body></soap:Envelope>";
	}

	static Element ilkCocuk(Node dugum) {
		Node n = dugum.getFirstChild();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	static Element sonraki(Node dugum) {
		Node n = dugum.getNextSibling();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	static String kacis(String metin) {
		return metin.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static Map<String, String> sorgu(String ham) {
		Map<String, String> sonuc = new LinkedHashMap<>();
		if (ham != null) {
			for (String cift : ham.split("&")) {
				int esit = cift.indexOf('=');
				if (esit > 0) {
					sonuc.put(URLDecoder.decode(cift.substring(0, esit), StandardCharsets.UTF_8),
							URLDecoder.decode(cift.substring(esit + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return sonuc;
	}

	static void gonder(HttpExchange istek, int kod, String tur, byte[] govde) throws IOException {
		istek.getResponseHeaders().set("Content-Type", tur);
		istek.sendResponseHeaders(kod, govde.length);
		try (OutputStream out = istek.getResponseBody()) {
			out.write(govde);
		}
	}
}
