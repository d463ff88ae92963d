/*
 * Wraps a DbEntityDao of ShoppingCartBean rows as a lazily created singleton and looks up cart
 * lines by stockID. addToCart merges a new line into an existing row with the same stockID, or
 * saves it as a new row. release closes the DAO and drops the singleton, so a later getInstance
 * opens a new one.
 */
package unnamed;

import com.iflytek.xmmusic.shoppingcart.ShoppingCartBean;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

/**
 * 购物车dao管理类
 * 
 */
public final class CartManager {
	public DbEntityDao<ShoppingCartBean> dao;
	private static CartManager instance;
	
	private CartManager() {
		dao = new DbEntityDao<ShoppingCartBean>(ShoppingCartBean.class);
	}
	
	public static CartManager getInstance() {
		if(instance == null){
			instance = new CartManager();
		}
		return instance;
	}
	
	public final boolean addToCart(ShoppingCartBean bean) {
		ShoppingCartBean item;
		boolean status = false;
		try {
			// findFirst gives the first row with this stockID, or null when the stock is not in
			// the cart yet.
			item = dao.getDbUtils().findFirst(Selector.from(ShoppingCartBean.class).where(WhereBuilder.b("stockID", "=", bean.getStockID())));
			if (item != null) {
				//如果该商品已经存在购物车，那么修改对应的份数和总价
				item.setNum(item.getNum() + bean.getNum());
				item.setTotalPrice(item.getTotalPrice() + bean.getTotalPrice());
				status = dao.saveOrUpdate(item);
			}else{
				status = dao.save(bean);
			}
		} catch (DbException e) {
			// A database error is only logged, and the method returns false because status is
			// still unset.
			e.printStackTrace();
		}
		return status;
	}
	
	public final ShoppingCartBean findByStockId(int stockID) {
		ShoppingCartBean bean = null;
		try {
			// The result is null both when no row matches and when the query throws.
			bean = dao.getDbUtils().findFirst(Selector.from(ShoppingCartBean.class).where(WhereBuilder.b("stockID", "=", stockID)));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return bean;
		
	}
	
	public final void release(){
		if (dao != null) {
			dao.close();
		}
		instance = null;
	}
	
}
