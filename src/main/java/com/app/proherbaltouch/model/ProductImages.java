/*
 * Describes one product image as strings: the image id, the product's id and name, the image value
 * and a creation time. Every field has a getter and a setter, and each setter stores its value
 * unchecked.
 */
package com.app.proherbaltouch.model;

public class ProductImages {
    private String PK_ImageId;
    private String ProductId;
    private String ProductName;
    private String Image;
    private String CreatedOn;

    /**
     * The first argument keeps its field name PK_ImageId; the rest map in order to ProductId,
     * ProductName, Image and CreatedOn.
     */
    public ProductImages(String PK_ImageId, String productId, String productName, String image, String createdOn) {
        this.PK_ImageId = PK_ImageId;
        ProductId = productId;
        ProductName = productName;
        Image = image;
        CreatedOn = createdOn;
    }

    public String getPK_ImageId() {
        return PK_ImageId;
    }

    public void setPK_ImageId(String PK_ImageId) {
        this.PK_ImageId = PK_ImageId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getImage() {
        return Image;
    }

    /**
     * Image is stored exactly as given; nothing here loads or checks what it refers to.
     */
    public void setImage(String image) {
        Image = image;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }
}
