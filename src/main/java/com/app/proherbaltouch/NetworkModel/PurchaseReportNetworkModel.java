/*
 * Declares an empty class with no fields or methods; it holds no values.
 */
package com.app.proherbaltouch.NetworkModel;

public class PurchaseReportNetworkModel {
}
