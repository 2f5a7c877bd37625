<h2>Scambia le targhe di due automobili</h2>
<form action="cercaTarghe.do" method="post">
    Prima targa: <input type="text" name="targa1" value="${formTarghe.targa1}"><br>
    Seconda targa: <input type="text" name="targa2" value="${formTarghe.targa2}"><br>
    <input type="submit" value="Cerca">
</form>
