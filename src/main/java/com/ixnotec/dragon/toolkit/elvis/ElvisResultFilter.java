package com.ixnotec.dragon.toolkit.elvis;

/** A pass over a recognition result before it is handed on; DefaultResultFilter drops duplicate choices. */
interface ElvisResultFilter {
    ElvisResult applyFilter(ElvisResult elvisResult);
}
