/*
 * Declares an empty class with no fields or methods, so Gson would serialize it as {}.
 */
package com.app.proherbaltouch.NetworkModel.PostModel;

public class AddPurchaseModel {
}
