/*
 * Makes the shared instance the process-wide default uncaught exception handler, so a thread that
 * dies with an exception produces a crash report. For a non-null exception it starts a toast
 * thread and copies the package version and Build fields into infoMap. It then writes those
 * entries plus the stack trace to a timestamped file on external storage, sleeps two seconds and
 * kills the process. init must run first with the application, or context is still null when the
 * report is built.
 */
package app.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import com.jallalix.me.application.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候有该类来接管程序,并记录错误报告.
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {


    public String tag = "errer";

    /** 获取CrashHandler实例 */
    public static CrashHandler getInstance() {
        // Returns the instance created when the class is loaded; this does not install the
        // handler, only init does.
        return instance;
    }

    /** 用来保存设备的信息和错误堆栈信息 */
    public Map<String, String> infoMap = new HashMap<>();

    /** 系统默认的UncaughtException处理类 */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /** 程序的Context对象 */
    public Context context;

    /** 用来格式化日期,作为日志文件名的一部分 */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    public static CrashHandler instance = new CrashHandler();
    public boolean crashing = false;

    public CrashHandler() {
    }

    /**
     * 初始化
     */
    public void init(App context) {
        this.context = context;
        // Read before the next line replaces it; otherwise this would fetch the CrashHandler
        // itself, and the fallback would call back into this object.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();// 获取系统默认的UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this);// 设置该CrashHandler为程序的默认处理器
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so the previous handler runs
        // only then. Every non-null exception, and a null one when there is no previous handler,
        // takes the sleep-and-kill branch.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex); // 如果用户没有处理则让系统默认的异常处理器来处理
        } else { // Sleep一会后结束程序
            try {
                // The two-second pause lets the toast thread show its message before the process
                // ends.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Log.e(tag, "error : ", e);
            }
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 自定义错误处理,收集错误信息 保存错误报告等操作均在此完成.
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }else{
            // The toast thread starts first, so it can show the message while device info and the
            // log file are handled on this thread.
            new CrashReportThread(this).start(); // 使用Toast来显示异常信息
            collectDeviceInfo(context); // 收集设备参数信息
            saveCrashInfo(ex); // 保存日志文件
        }
        return true;
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            // A failed package lookup is logged and the Build fields are still collected below.
            // infoMap entries persist across calls, and a key with the same name overwrites the
            // earlier value.
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infoMap.put("versionName", versionName);
                infoMap.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(tag, "an error occured when collect package info", e);
        }
        // Every declared field of android.os.Build is read with get(null), which works for static
        // fields. A field whose value is null makes toString throw, and only that field is logged
        // and skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infoMap.put(field.getName(), field.get(null).toString());
                Log.d(tag, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(tag, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex
     * @return 返回文件名称
     */
    public String logPath;
    private String saveCrashInfo(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // After the top-level trace, each cause in the chain is printed again as its own full
        // trace.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        Log.e("error", "崩溃日志"+sb);
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // An example name is crash-<yyyy-MM-dd-HH-mm-ss>-<epoch milliseconds>.log; the
            // millisecond value keeps two crashes within one second in separate files.
            String fileName = "crash-" + time + "-" + timestamp + ".log";
            // When external storage is not mounted, nothing is written but the file name is still
            // returned; null comes back only when writing throws.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // logPath is set only here, so it stays null until a report is written while
                // storage is mounted.
                logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qltx";
                File dir = new File(logPath);

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                FileOutputStream fos = new FileOutputStream(logPath + File.separator + fileName);
                fos.write(sb.toString().getBytes());

                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            Log.e(tag, "an error occured while writing file...", e);
        }
        return null;

    }

}
