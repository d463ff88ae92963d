/*
 * Holds the phone and validCode values that LoginTask sends with the "login" action.
 */
package unnamed;

import com.torbevo.kalaok.entitys.UserInfo;

public final class LoginRequest implements RequestFactory<UserInfo>
{
  String phone;
  String validCode;

  public LoginRequest(String phone, String validCode)
  {
    this.phone = phone;
    this.validCode = validCode;
  }
  
  @Override
  public final ApiRequest<UserInfo> ensureParams() {
    return new LoginTask(this, "login");
  }
}
