/*
 * Sends the phone and validCode from its LoginRequest and parses the response body directly into a
 * UserInfo.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

final class LoginTask extends ApiRequest
{
  private LoginRequest factory;

  LoginTask(LoginRequest factory, String action)
  {
    super(action);
    this.factory = factory;
  }

  @Override
  protected Object parseResult(BaseResultJson result, boolean rawResult, Object extra)
  {
    // Uses fastjson's JSON class directly rather than the FastJson helper called by the other
    // tasks.
    return JSON.parseObject(result.body, UserInfo.class);
  }

  @Override
  protected void fillParams(SignedRequest params)
  {
    params.putString("phone", factory.phone);
    params.putString("validCode", factory.validCode);
  }
}
