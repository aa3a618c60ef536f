/*
 * Covers several UI pieces under Robolectric. They are SkeletonView drawing from its attributes,
 * PageStateManager swapping state views in an activity or fragment container, the load-more and
 * setting binding adapters, a data-binding popup, and the text and outline view helpers.
 * StateActivity and StateFragment provide the containers that PageStateManager finds by id.
 * RecordingCanvas records each drawRect call, so drawing can be compared as a list of rectangles
 * and colours.
 */
package ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.skeleton.SkeletonView
import app.ui.setting.SettingBindingAdapters
import app.ui.setting.SettingItemView
import com.evvazo.shishiyu.databinding.FragmentHomeTipsItemBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import popup.DataBindingPopup
import ui.loadmore.LoadMoreBindingAdapter
import ui.loadmore.TriggerListener
import ui.pagestate.PageStateManager
import util.bindHighlightText
import util.bindRoundedCorners

/**
 * Activity whose content is one empty frame with the container id PageStateManager looks up when
 * built from an activity.
 */
class StateActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the AppCompat theme applies to everything the base class
        // sets up.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.appPageStateContainer })
    }
}

/** 状态视图放进其中 id 为 android.R.id.list 的容器 */
class StateFragment : Fragment() {
    /**
     * The inner frame with id android.R.id.list is the container passed to the builder; a new one
     * is made each time the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { addView(FrameLayout(inflater.context).apply { id = android.R.id.list }) }
}

/** 记下画出的矩形及其颜色 */
class RecordingCanvas : Canvas() {
    /**
     * Each rectangle is paired with the paint colour at the moment of the call.
     */
    val rects = mutableListOf<Pair<RectF, Int>>()
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        rects += RectF(left, top, right, bottom) to paint.color
    }
    override fun drawColor(color: Int) {}
}

@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    @Test
    fun skeletonDrawsTitleAndGroupedContentRowsFromItsAttributes() {
        // Pixel values keep the expected rectangles free of density scaling.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.padding, "10px").addAttribute(R.attr.title_height, "20px").addAttribute(R.attr.title_width, "100px")
            .addAttribute(R.attr.content_height, "10px").addAttribute(R.attr.content_min_width, "50px")
            .addAttribute(R.attr.content_space, "5px").addAttribute(R.attr.group_space, "15px")
            .addAttribute(R.attr.group_content_count, "2").addAttribute(R.attr.title_color, "#ff0000")
            .addAttribute(R.attr.content_color, "#0000ff").build()
        val view = SkeletonView(context, attrs)
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY))
        val canvas = RecordingCanvas()
        view.draw(canvas)
        // Padding 10 places the title at 10,10, sized 100 by 20. Rows follow after content_space
        // 5, at y 35 and 50, each 10 high at the minimum width 50. After a group of 2 rows,
        // group_space 15 puts the next title at 60 plus 15, which is 75. That title runs past the
        // 80 height, so drawing is expected to go past the bottom.
        assertEquals(
            listOf(RectF(10f, 10f, 110f, 30f) to Color.RED, RectF(10f, 35f, 60f, 45f) to Color.BLUE,
                RectF(10f, 50f, 60f, 60f) to Color.BLUE, RectF(10f, 75f, 110f, 95f) to Color.RED),
            canvas.rects
        )
    }

    @Test
    fun skeletonNarrowerThanItsBarsStillDraws() {
        val view = SkeletonView(context) // 默认内容条最短 180px
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        val canvas = RecordingCanvas()
        view.draw(canvas)
        // The last bar still spans 0 to 180 across and 110 to 170 down at the view's default
        // sizes.
        assertEquals(RectF(0f, 110f, 180f, 170f), canvas.rects.last().first)
    }

    @Test
    fun pageStateSwitchesAmongLoadingEmptyErrorAndContent() {
        val activity = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        var retries = 0
        // Counts taps on the retry button of the error view.
        val manager = PageStateManager.Builder(activity, onRetryClickListener = { retries++ }).build()
        val host = activity.findViewById<FrameLayout>(R.id.appPageStateContainer)
        // Looked up again on each call, because each state change may replace the state view, and
        // null means none is shown.
        fun stateView() = host.findViewById<View>(R.id.state_view)

        manager.showPageState(PageState(PageStateType.LOADING))
        // Loading shows a progress bar as the first child and no retry button.
        assertTrue(stateView().findViewById<View>(R.id.state_view_bt_retry) == null && (stateView() as android.view.ViewGroup).getChildAt(0) is ProgressBar)
        manager.showPageState(PageState(PageStateType.EMPTY, message = "还没有收藏"))
        assertEquals("还没有收藏", stateView().findViewById<TextView>(R.id.state_view_msg).text)
        manager.showPageState(PageState(PageStateType.ERROR, error = RuntimeException("网络不可用")))
        assertEquals("网络不可用", stateView().findViewById<TextView>(R.id.state_view_msg).text)
        stateView().findViewById<Button>(R.id.state_view_bt_retry).performClick()
        assertEquals(1, retries)
        // Switching states replaces the state view rather than stacking another one, so the empty
        // container holds one child.
        assertEquals(1, host.childCount)
        manager.showPageState(PageState(PageStateType.NORMAL))
        // NORMAL removes the state view.
        assertNull(stateView())
    }

    @Test
    fun pageStateInAFragmentGoesIntoItsContainerAfterTheViewIsRecreated() {
        val activity = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        val fragment = StateFragment()
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(R.id.appPageStateContainer, fragment).commitNow()
        // Built from a fragment, the manager looks for the container with the given id inside the
        // fragment's view.
        val manager = PageStateManager.Builder(fragment, onRetryClickListener = {}, stateContainerId = android.R.id.list).build()
        fun stateParent() = (fragment.requireView().findViewById<View>(R.id.state_view).parent as View).id

        manager.showPageState(PageState(PageStateType.LOADING))
        assertEquals(android.R.id.list, stateParent())
        // Detach and attach destroy and recreate the fragment's view, so the container found
        // earlier is gone.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        // The manager must find the new container in the recreated view rather than reuse the old
        // one.
        manager.showPageState(PageState(PageStateType.LOADING))
        assertEquals(android.R.id.list, stateParent())
    }

    @Test
    fun loadMoreFooterFollowsItsState() {
        val progress = ProgressBar(context)
        val text = TextView(context)
        // Runs every LoadMoreState through both adapters in enum order, so the expected list
        // follows the enum's declaration.
        val shown = LoadMoreState.values().map {
            LoadMoreBindingAdapter.setLoadMoreProgress(progress, it)
            LoadMoreBindingAdapter.setLoadMoreText(text, it)
            "${progress.visibility == View.VISIBLE} ${text.text}"
        }
        // Only the loading state shows the progress bar, and the first state shows no text.
        assertEquals(listOf("false ", "true 正在加载…", "false 加载完成", "false 加载失败，点击重试", "false 没有更多了"), shown)
    }

    @Test
    fun loadMoreTriggersOnceTheListIsScrolledToItsEnd() {
        // 30 rows of 100 px give 3000 px of content in a 1000 px window, so the end is reached
        // after scrolling 2000.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 30
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        var triggers = 0
        LoadMoreBindingAdapter.setOnLoadMore(list, object : TriggerListener { override fun onTrigger() { triggers++ } })
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 1000)
        list.scrollBy(0, 1000)
        // After 1000 of the 2000 scrollable px nothing has triggered.
        assertEquals(0, triggers)
        list.scrollBy(0, 1000)
        // The second scroll reaches the end and triggers exactly once.
        assertEquals(1, triggers)
    }

    @Test
    fun settingAdaptersDriveTheSettingItem() {
        val item = SettingItemView(context)
        val changes = mutableListOf<Boolean>()
        // The adapters are extension functions declared in SettingBindingAdapters, so with()
        // brings them into scope.
        with(SettingBindingAdapters) {
            item.setTitleRes(com.evvazo.shishiyu.R.string.app_name)
            item.setTitleColor(Color.GREEN)
            item.setChecked(true)
            item.setGoneLine(true)
            item.setGoneImage(true)
            item.setHeight(40)
            item.setOnChange { changes += it }
        }
        val b = item.binding
        // Runs pending bindings so the values set through the adapters reach the views before they
        // are read.
        b.executePendingBindings()
        assertEquals("时时雨", b.tvTitle.text)
        assertEquals(Color.GREEN, b.tvTitle.currentTextColor)
        // The height of 40 is applied as the raw layout height, with no density conversion.
        assertEquals(listOf(true, View.GONE, View.GONE, 40), listOf(b.settingSwitch.isChecked, b.line.visibility, b.ivArrow.visibility, b.cl.layoutParams.height))
        // 只有用户按下开关才回调
        b.settingSwitch.isChecked = false
        b.settingSwitch.isPressed = true
        // The change made without pressing is not reported; only the change while pressed reaches
        // the callback.
        b.settingSwitch.isChecked = true
        assertEquals(listOf(true), changes)
    }

    @Test
    fun popupShowsItsBoundLayout() {
        val activity = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        val anchor = activity.findViewById<View>(R.id.appPageStateContainer)
        // setLayout takes the layout whose binding class matches the type argument.
        val popup = DataBindingPopup<FragmentHomeTipsItemBinding>().setLayout(com.evvazo.shishiyu.R.layout.fragment_home_tips_item)
        // Running pending bindings inside the binder makes the bound text readable right after
        // show.
        popup.setBinder { binding, _ -> binding.viewModel = Triple("宜带伞", "雨具", 0); binding.executePendingBindings() }
        popup.show(anchor)
        assertTrue(popup.popupWindow!!.isShowing)
        assertEquals("宜带伞", popup.popupWindow!!.contentView.findViewById<TextView>(com.evvazo.shishiyu.R.id.tvTip).text.toString())
    }

    @Test
    fun viewAdaptersRoundCornersAndHighlightTheKeyword() {
        val text = TextView(context)
        text.bindHighlightText("北京今天有雨，明天北京转晴", "北京")
        val spanned = text.text as android.text.Spanned
        val spans = spanned.getSpans(0, spanned.length, android.text.style.ForegroundColorSpan::class.java)
        // The keyword occurs at index 0 and index 9, and each occurrence gets its own colour span.
        assertEquals(listOf(0, 9), spans.map { spanned.getSpanStart(it) }.sorted())
        // A null keyword leaves the text as it is.
        text.bindHighlightText("无关键词", null)
        assertEquals("无关键词", text.text.toString())

        // Laid out to 200 by 100 so the outline provider has a size to work from.
        val view = View(context).apply { layout(0, 0, 200, 100) }
        // A radius of -1 gives half the shorter side: the view is 100 high, so the radius is 50.
        view.bindRoundedCorners(-1f)
        val outline = android.graphics.Outline()
        view.outlineProvider.getOutline(view, outline)
        assertTrue(view.clipToOutline)
        assertEquals(50f, outline.radius)
    }
}
