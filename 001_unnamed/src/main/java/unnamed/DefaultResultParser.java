package unnamed;

import com.iflytek.common.listdisplay.CommonListDataProxy;

/**
 * Parser that leaves a list page's result as the request parsed it.
 */
public final class DefaultResultParser<T> extends CommonListDataProxy<T> {

    public DefaultResultParser() {
    }
}
