/*
 * Declares an empty class with no fields or methods; nothing can be read from it.
 */
package com.app.proherbaltouch.NetworkModel;

public class PurchaseDetailNetworkModel {
}
