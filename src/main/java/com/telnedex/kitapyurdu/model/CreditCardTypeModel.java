package com.telnedex.kitapyurdu.model;

/**
 * A card type entry of the card payment data. No screen reads its contents.
 */
public class CreditCardTypeModel {
}
