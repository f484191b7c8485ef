/*
 * Lists eight navigation bar variants as bare enum constants, with no fields or behavior attached.
 */
package com.telnedex.kitapyurdu.common.type;

public enum NavigationBarType {
    BigLogo_Empty_UserLogo,
    SmallLogo_Text_Empty,
    BackButton_Text_Empty,
    TextButton_Text_TextButton,
    BackButton_Text_TextButton,
    BackButton_Text_LogoButton,
    BackButton_Text_ShareButton,
    SmallLogo_Text_TextButton
}
