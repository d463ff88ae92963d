/*
 * List data proxy whose data is a list of cover adapters.
 */
package unnamed;

import com.iflytek.common.listdisplay.CommonListDataProxy;

import java.util.List;

public final class CoverListProxy extends CommonListDataProxy<List<MyCoverAdapter>> {
}
