/*
 * Mutable record like belediyeclass with an extra int image ID; the constructor sets all five
 * values, and each has a getter and a setter.
 */
package com.evnetra.kadirkara;

public class bilgiler {
	/**
	 * Argument order is id, name, detail, image ID, photo; the int sits fourth, between detail and
	 * the photo string.
	 */
	public bilgiler(String productId, String productName,
			String productDetail, int productImageId,String productFotograf) {
		this.productId = productId;
		this.productName = productName;
		this.productDetail = productDetail;
		this.productImageId = productImageId;
		this.productFotograf = productFotograf;
	}
	
	private String productId;
	private String productName;
	private String productFotograf;
	private String productDetail;
	/**
	 * Stored as given; no range or resource check is made.
	 */
	private int productImageId;
	
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getproductFotograf() {
		return productFotograf;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductDetail() {
		return productDetail;
	}
	public void setProductDetail(String productDetail) {
		this.productDetail = productDetail;
	}
	public int getProductImageId() {
		return productImageId;
	}
	
	public void setProductImageId(int productImageId) {
		this.productImageId = productImageId;
	}
	public void setproductFotograf(String productFotograf) {
		this.productFotograf = productFotograf;
	}
}
