/*
 * Result provider that builds a new BaseResultJson with code 106 on every call. The owner argument
 * is ignored.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class ErrorResultProvider implements ResultProvider {

    ErrorResultProvider(final ResultSourceImpl owner) {
    }

    @Override
    public BaseResultJson getResult() {
        BaseResultJson data = new BaseResultJson();
        data.code = 106;
        return data;
    }

}
