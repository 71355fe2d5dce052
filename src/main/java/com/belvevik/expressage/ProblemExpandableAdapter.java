/*
 * Backs an ExpandableListView with fixed string data. It takes a group-title array and a parallel
 * two-dimensional array where row i holds the children of group i. Group and child views are
 * inflated fresh on each call without using convertView. The group row switches its background and
 * indicator image between up and down drawables by expansion state, and children show as plain,
 * non-selectable text.
 */
package com.belvevik.expressage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvevik.R;

/**
 * ExpandableListAdapter是连接组数据到ExpandableListView视图的桥梁
 * 继承了这个接口后可以实现我们自己的界面显示 
 */
public class ProblemExpandableAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
 
    private String[] groups;// 组元素列表
    /**
     * children must have at least groups.length rows, since every group index is also used to
     * index children.
     */
    private String[][] children;// 子元素列表
 
    public ProblemExpandableAdapter(Context context, String[] qrop, String[][] choices) {
        inflater = LayoutInflater.from(context);
        this.groups = qrop;
        this.children = choices;
    }
 
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // An index outside either array throws ArrayIndexOutOfBoundsException; for example group
        // 1, child 2 reads children[1][2].
        return children[groupPosition][childPosition];// 获取子节点信息对象
    }
 
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;// 直接返回子元素的位置
    }
 
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.layout_child, null);// 加载子列表的布局
        TextView at = (TextView) v.findViewById(R.id.child_text);
        at.setText(children[groupPosition][childPosition]);// 逐个显示子元素
        return v;
    }
 
    @Override
    public int getChildrenCount(int groupPosition) {
 
        // children[groupPosition] must be non-null; a group whose row is an empty array shows no
        // children.
        return children[groupPosition].length;// 获取子元素个数
    }
 
    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];// 获取组信息对象
    }
 
    @Override
    public int getGroupCount() {
        return groups.length;// 获取组元素个数
    }
 
    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions, and hasStableIds below reports true; that pairing holds while the
        // arrays stay unchanged.
        return groupPosition;
    }
 
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.layout_group, null);// 加载组列表的布局
        TextView gt = (TextView) v.findViewById(R.id.group_title);
        LinearLayout ll = (LinearLayout)v.findViewById(R.id.ll_title);
        gt.setText(groups[groupPosition]);
        ImageView image = (ImageView)v.findViewById(R.id.group_indicator);
        // isExpanded is supplied by the list view on each redraw, so the arrow and background
        // always match the group's current state.
        if(isExpanded){//展开
        	ll.setBackgroundResource(R.drawable.icon_problem_up_back);
        	image.setImageResource(R.drawable.icon_problem_up);
        }else{
        	ll.setBackgroundResource(R.drawable.icon_problem_down_back);
        	image.setImageResource(R.drawable.icon_problem_down);
        }
        return v;
    }
 
    @Override
    public boolean hasStableIds() {
        return true;
    }
 
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;// 子元素是否可选中
    }
 
    class ProblemGroupHolder {
        TextView title;// 显示标题
    }
}
