package com.tornevo.core.model;

/**
 * The user's purchases.
 */
public class MyPurchaseResponse extends DataResponse<MyPurchaseModel> {
}
