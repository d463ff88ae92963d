/*
 * Data source with load and loadMore, each taking a callback and a request, plus clear and
 * getResult for the stored response.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 数据源
 * 
 */
public interface ResultSource<T> {
    
    void load(ListResultCallback<T> callback, ApiRequest<T> requestFactory);

    void loadMore(ListResultCallback<T> callback, ApiRequest<T> requestFactory);

    void clear();
    
    BaseResultJson getResult();
}
