/*
 * Kinds of contact detail, with None meaning no type; the constants carry no values.
 */
package com.telnedex.kitapyurdu.enums;

public enum CommunicationInfoType {

    CommunicationInfoTypeNone,
    CommunicationInfoTypeAddress,
    CommunicationInfoTypeEmail,
    CommunicationInfoTypeTelephone,
    CommunicationInfoTypeFax
}
